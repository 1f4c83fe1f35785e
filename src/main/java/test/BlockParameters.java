/*
 * Block order limits of a bidding level: block volume and period bounds, plus nested settings for
 * classic, linked, exclusive and loop block orders.
 */
package test;

public class BlockParameters {
	public double minBlockVolume ;
	public double maxBlockVolume ;
	public int minNumberOfBlockPeriods ;
	public boolean diffBlockVolumeAllowed ;
	public ClassicBlockOrders classicBlockOrders ;
	public LinkedBlockOrders linkedBlockOrders ;
	public ExclusiveBlockOrders exclusiveBlockOrders ;
	public LoopBlockOrders loopBlockOrders ;

}
