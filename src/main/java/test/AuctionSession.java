/*
 * One auction session from JSON, with nested scope and schedule objects read by the sessions
 * table.
 */
package test;

public class AuctionSession {
	public String id ;
	public String auctionName ;
	public String status ;
	public String currency ;
	public String  timeZone ;
	public ScopeDefinition scopeDefinition ;
	public String resultStatus ;
	public Schedule schedule ;
}
