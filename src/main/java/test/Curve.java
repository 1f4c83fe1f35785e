/*
 * A bid curve for one delivery interval: a comment and an ordered list of price-volume points.
 */
package test;

import java.util.List;

public class Curve {
	public String comment ;
	public String deliveryStartDateTime ;
	public String deliveryEndDateTime ;
	public List<CurvePoint> curvePoints  ;

}
