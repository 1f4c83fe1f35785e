/*
 * One price-volume point of a Curve, both held as doubles.
 */
package test;

public class CurvePoint {
	public double price ;
	public double volume  ;

}
