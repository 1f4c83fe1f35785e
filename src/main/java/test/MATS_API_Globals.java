package test;

/**
 * Values shared by the window and the lists: the tab numbers and the Auction Sessions search text.
 */
public class MATS_API_Globals {
	public static final int AUCTIONS_TAB_NB = 0 ;
	public static final int AUCTION_SESSIONS_TAB_NB = 1 ;
	public static final int BIDDING_LEVELS_TAB_NB = 2 ;
	public static String auctionsSessionsPanel_searchedText = "" ;

}
