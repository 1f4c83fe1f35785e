package test;

/**
 * A market and its parent auction; an unknown JSON key fails parsing.
 */
public class Market {
	public String name ;
	public String auctionName ;

}
