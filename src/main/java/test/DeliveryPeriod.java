/*
 * One delivery period of an auction session: sequence number, duration, and start and end times.
 */
package test;

public class DeliveryPeriod {
	public int auctionSessionId ;
	public String auctionName ;
	public int sequenceNumber ;
	public String duration ;
	public String deliveryStartDateTime ;
	public String deliveryEndDateTime ;


}
