/*
 * Jackson shape of the markets response, holding the market array and the notification; other
 * top-level keys are skipped.
 */
package test;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketsRespMsg {
	public Market[] _data ;
	
	@JsonProperty("_notification")
	public Notification _notification ;

}
