package test;

/**
 * The dates of an auction session, kept as text; an unknown JSON key fails parsing.
 */
public class Schedule {
	public String auctionSessionDateTime ;
	public String orderEntryStartDateTime ;
	public String orderEntryEndDateTime ;
	public String publicationDateTime ;
	public String deliveryPeriodStartDateTime ;
	public String deliveryPeriodEndDateTime ;
	public String horizonDateTime ;
	public String maxCancellationDateTime ;

}
