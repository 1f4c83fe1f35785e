/*
 * One currency conversion rate read from JSON; the rate stays a string and unknown keys are
 * ignored.
 */
package test;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FxRate {

	public String fromCurrency ;
	public String toCurrency ;
	public String rate ;
	

}
