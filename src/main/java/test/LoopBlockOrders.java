/*
 * Limits for loop block orders: contiguity, family size, block counts and an aggregate net volume
 * cap.
 */
package test;

public class LoopBlockOrders {
	
	public boolean C88ContiguousPeriods ;
	public int C88MaxFamilySize ;
	public int C88MaxNumberOfBlocks ;
	public int C88MaxNumberOfBigBlocks ;
	public int C88MaxAggNetVolume ;
	public double C88MARValue ;

}
