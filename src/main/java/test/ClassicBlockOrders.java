/*
 * Limits for classic block orders: contiguity, block counts and a C01MARValue figure.
 */
package test;

public class ClassicBlockOrders {
	
	public boolean C01ContiguousPeriods ;
	public int C01MaxNumberOfBlocks ;
	public int C01MaxNumberOfBigBlocks ;
	public double C01MARValue ;

}
