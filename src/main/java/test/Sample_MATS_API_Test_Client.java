package test;

import com.fasterxml.jackson.databind.ObjectMapper;

import kong.unirest.HttpResponse;
import kong.unirest.JsonNode;

/**
 * The start: Sample_MATS_API_Test_Client apiURL login password. Opens the control board, logs in,
 * then loads the auctions, their sessions, the markets and their bidding levels, in that order.
 */
public class Sample_MATS_API_Test_Client {
	public static String apiURL ;
	public static String userToken ;
	public static String getAuctionsUrl ;
	public static String getAuctionSessionsUrl ;
	public static ControlBoardFrame controlBoardFrame ;
	public static AuctionsList auctionsList ;
	public static AuctionsSessionsList auctionsSessionsList ;
	public static MarketsList marketsList ;
	public static BiddingLevelsList biddingLevelsList ;

	public static void main(String[] args) throws Exception {
		apiURL = args[0] ;
		getAuctionsUrl = apiURL + "/api/auctions" ;
		getAuctionSessionsUrl = apiURL + "/api/auction-sessions/?auction=" ;
		auctionsList = new AuctionsList() ;
		auctionsSessionsList = new AuctionsSessionsList() ;
		marketsList = new MarketsList() ;
		biddingLevelsList = new BiddingLevelsList() ;
		controlBoardFrame = new ControlBoardFrame() ;
		controlBoardFrame.setVisible(true);

		// A refused login leaves no token, so every later request is refused too.
		String connect = new ObjectMapper().writeValueAsString(new Connect(args[1], args[2])) ;
		HttpResponse<JsonNode> loginResponse = SendRequest.Custom_Send("POST", apiURL + "/api/login", "", connect).responseJsonNode ;
		userToken = loginResponse.getStatus() == 200 ? loginResponse.getBody().getObject().getString("token") : "" ;

		auctionsList.getAuctions();
		auctionsSessionsList.getAuctionSessions();
		marketsList.getMarkets();
		biddingLevelsList.getBiddingLevelPerMarket();
	}

}
