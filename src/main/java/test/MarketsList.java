/*
 * Loads the markets from the /api/markets endpoint with the shared login token and keeps them in a
 * list that maps each market name to its parent auction. getMarkets needs apiURL and userToken set
 * first, and lookups see only the markets loaded before them.
 */
package test;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kong.unirest.HttpResponse;
import kong.unirest.JsonNode;

public class MarketsList {
	
	/**
	 * Copy-on-write, so a lookup iterates a snapshot while getMarkets appends; each call appends
	 * again, so repeated calls add duplicates.
	 */
	public CopyOnWriteArrayList<Market> list = new CopyOnWriteArrayList<Market>();

	/**
	 * Linear scan; returns the first match's parent auction name, or "NOT_FOUND".
	 */
	public String MarketParentAuctionName(String marketName) {
		String sRet = "NOT_FOUND" ;
		
		Iterator<Market> it1 = list.iterator();
		while (it1.hasNext()) {
			Market market = it1.next();
			if (marketName.contentEquals(market.name)) {
				sRet = market.auctionName ;
				break ;
			}
		}
		
		return sRet ;
	}

	public void getMarkets() throws Exception {
		
		String marketsUrl = Sample_MATS_API_Test_Client.apiURL + "/api/markets" ;
		String customToken = Sample_MATS_API_Test_Client.userToken;

		Custom_ResponseJsonNode customResponse = SendRequest.Custom_Send("GET" , marketsUrl ,customToken , "");
		HttpResponse<JsonNode> response = customResponse.responseJsonNode;
		
		ObjectMapper objectMapper = new ObjectMapper();
	    int responseCode = response.getStatus();
		// Statuses 200 through 300 count as success; any other status leaves the list unchanged.
		if (responseCode >= 200  && responseCode <= 300) {
					
			// A parse failure is printed and swallowed; markets added before it stay listed.
			try {
				String body = response.getBody().toPrettyString() ;
		        MarketsRespMsg resp_msgs = objectMapper.readValue(body, MarketsRespMsg.class);
				
		        for (Market market : resp_msgs._data) {
		        	list.add(market);
		        }				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

}
