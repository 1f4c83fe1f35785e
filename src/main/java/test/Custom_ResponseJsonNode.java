/*
 * Result wrapper returned by SendRequest.Custom_Send; the list loaders shown read only
 * responseJsonNode from it.
 */
package test;

import kong.unirest.HttpResponse;
import kong.unirest.JsonNode;

public class Custom_ResponseJsonNode {
	public HttpResponse<JsonNode> responseJsonNode  ;
	public int responseCode ;
	public String responseTimeSec  ;
	public String xmlResponse ;
	

}
