/*
 * Plain record of one auction; Jackson fills its public fields from the response JSON.
 */
package test;

public class Auction {
	public String name ;
	public String status ;
	public String exchangeName ;
	public String schedule ;
	public String currency ;
	public String  timeZone ;
	public String volumeUnit ;
	
}
