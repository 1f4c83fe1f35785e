/*
 * Limits for linked block orders: generation depth, children per block, family size and block
 * counts.
 */
package test;

public class LinkedBlockOrders {
	public int C02MaxNumberOfGenerations ;
	public int C02MaxNumberOfChildren ;
	public int C02MaxFamilySize ;
	public int C02MaxNumberOfBlocks ;
	public int C02MaxNumberOfBigBlocks ;
	public double C02MARValue ;

}
