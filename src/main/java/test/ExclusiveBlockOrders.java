/*
 * Limits for exclusive block orders, with a maximum group size beside block counts.
 */
package test;

public class ExclusiveBlockOrders {
	
	public boolean C04ContiguousPeriods ;
	public int C04MaxNumberOfBlocks ;
	public int C04MaxNumberOfBigBlocks ;
	public int C04MaxGroupSize ;
	public double C04MARValue ;

}
