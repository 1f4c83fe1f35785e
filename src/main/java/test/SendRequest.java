package test;

import kong.unirest.HttpRequestWithBody;
import kong.unirest.Unirest;

public class SendRequest {

	/**
	 * Sends the request with the token as a Bearer header and reads the answer as JSON; the body
	 * goes only when it isn't empty, since Unirest refuses a GET that carries one.
	 */
	public static Custom_ResponseJsonNode Custom_Send(String method, String url, String token, String body) {
		Custom_ResponseJsonNode customResponse = new Custom_ResponseJsonNode();
		HttpRequestWithBody request = Unirest.request(method, url)
				.header("Authorization", "Bearer " + token)
				.header("Content-Type", "application/json");
		customResponse.responseJsonNode = body.isEmpty() ? request.asJson() : request.body(body).asJson();
		customResponse.responseCode = customResponse.responseJsonNode.getStatus();
		return customResponse;
	}

}
