/*
 * One bidding level from JSON, with limits held as strings; auctionName is overwritten on add from
 * the market's parent auction.
 */
package test;

public class BiddingLevel {
	public String name ;
	public String auctionName  ;
	public String marketName ;

	public String countryCode ;
	public String minPrice ;
	public String maxPrice ;
	public String priceTick ;
	public String volumeTick ;
	public String settlementCurrency ;
	public String curveType ;
	public String curveMaxVolume ;
	public String maxCouplesPerPeriod ;
	public String[] durations  ;
	public BlockParameters blockParameters ;
	

}
