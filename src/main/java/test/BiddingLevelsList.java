/*
 * Loads the bidding levels of every known market and shows them in a Swing table.
 * getBiddingLevelPerMarket walks the markets list held by the client, sends one GET per market
 * name, parses each body into BiddingLevelRespMsg and passes each level to AddBiddingLevel, which
 * tags it with its market's parent auction before storing it; the table is redrawn after each
 * level. FindBiddingLevelInfo and FindFirstBiddingLevelForAuction return the first stored level
 * matching a name or an auction. The markets list has to be filled first, since both the requests
 * and the auction lookup read it.
 */
package test;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import kong.unirest.HttpResponse;
import kong.unirest.JsonNode;

public class BiddingLevelsList {
	
	public CopyOnWriteArrayList<BiddingLevel> list = new CopyOnWriteArrayList<BiddingLevel>();
	private SimpleDateFormat sdf = new SimpleDateFormat("yyy/MM/dd HH:mm:ss.sss");
	/**
	 * Static counter shared by all instances, raised on each add and not reset in this code.
	 */
	public static int nbBiddingLevel = 0 ;
		
	public int AddBiddingLevel(BiddingLevel biddingLevel) {
		// search for the parent auction of the market
		biddingLevel.auctionName = Sample_MATS_API_Test_Client.marketsList.MarketParentAuctionName(biddingLevel.marketName) ;
		list.add(biddingLevel);
		nbBiddingLevel++ ;
		return(list.size());
	}
	
	public void updateGUITable(GUI_Panel biddingLevels_GUI_Panel) {
		BiddingLevel biddingLevel =  null;
		int biddingLevelRow = 0  ;
		int columnNb = 0 ;
		boolean alreadySortedOnce  = false ;
		JTable biddingLevelsTable = biddingLevels_GUI_Panel.table ;
		JTextField commentText =  biddingLevels_GUI_Panel.commentText ;
		DefaultTableModel dataModel = biddingLevels_GUI_Panel.dataModel ;
		
		String msg = "Bidding Levels (" +  list.size() + ")" ;
		// change tab title
		Sample_MATS_API_Test_Client.controlBoardFrame.tabbedPane.setTitleAt(MATS_API_Globals.BIDDING_LEVELS_TAB_NB, msg) ;
		msg = "Nb bidding levels : " + list.size()  ;
		commentText.setText(msg);
		
		Iterator<BiddingLevel> it = list.iterator();
		while (it.hasNext()) {
			biddingLevel = null;
			biddingLevel = it.next();
			// The table must start with at least one row; when writing reaches the last row, one
			// more is appended to keep a blank row below the data. This redraw does not trim rows,
			// which works because the list only grows.
			if (biddingLevelRow == biddingLevelsTable.getRowCount() - 1) {
				dataModel.addRow(new Object[] { biddingLevelRow });
			}
			columnNb = 0 ;
			// Column 0 gets a 1-based row number; the write order fixes the rest as auction,
			// market, name, country code, min and max price, price and volume tick, settlement
			// currency, curve type, curve max volume, max couples per period and durations, with
			// block parameters not shown.
			biddingLevelsTable.setValueAt(biddingLevelRow+1, biddingLevelRow, columnNb);				columnNb++;
			biddingLevelsTable.setValueAt(biddingLevel.auctionName, biddingLevelRow, columnNb);					columnNb++;
			biddingLevelsTable.setValueAt(biddingLevel.marketName, biddingLevelRow, columnNb);					columnNb++;
			biddingLevelsTable.setValueAt(biddingLevel.name, biddingLevelRow, columnNb);							columnNb++;
			biddingLevelsTable.setValueAt(biddingLevel.countryCode, biddingLevelRow, columnNb);					columnNb++;
			biddingLevelsTable.setValueAt(biddingLevel.minPrice, biddingLevelRow, columnNb);						columnNb++;
			biddingLevelsTable.setValueAt(biddingLevel.maxPrice, biddingLevelRow, columnNb);						columnNb++;
			biddingLevelsTable.setValueAt(biddingLevel.priceTick, biddingLevelRow, columnNb);						columnNb++;
			biddingLevelsTable.setValueAt(biddingLevel.volumeTick, biddingLevelRow, columnNb);					columnNb++;
			biddingLevelsTable.setValueAt(biddingLevel.settlementCurrency, biddingLevelRow, columnNb);			columnNb++;
			biddingLevelsTable.setValueAt(biddingLevel.curveType, biddingLevelRow, columnNb);						columnNb++;
			biddingLevelsTable.setValueAt(biddingLevel.curveMaxVolume, biddingLevelRow, columnNb);				columnNb++;
			biddingLevelsTable.setValueAt(biddingLevel.maxCouplesPerPeriod, biddingLevelRow, columnNb);							columnNb++;
			// Arrays.toString renders the durations as text such as "[a, b]", or "null" when the
			// array is missing.
			biddingLevelsTable.setValueAt(Arrays.toString(biddingLevel.durations) , biddingLevelRow, columnNb);					columnNb++;
						
			biddingLevelRow++ ;
		}
	}
	
		/**
		 * Linear search by exact name in insertion order, printing every candidate to standard
		 * output; returns the first match or null, so when two markets share a level name, the one
		 * added first wins.
		 */
		public BiddingLevel FindBiddingLevelInfo(String biddingLevelName) {
			System.out.println("searching for BD = '" + biddingLevelName + "'") ;
			BiddingLevel biddingLevelFound = null ;
			Iterator<BiddingLevel> it = list.iterator();
			while (it.hasNext()) {
				BiddingLevel nextBiddingLevel = it.next();
				System.out.println("\tBD in the list = " +  nextBiddingLevel.name) ;
				if (biddingLevelName.contentEquals(nextBiddingLevel.name)) {
					biddingLevelFound = nextBiddingLevel ;
					System.out.println("biddingLevelName found : " +  biddingLevelFound.name + " min price = " + biddingLevelFound.minPrice) ;
					break ; 
				}
			}
			return biddingLevelFound ;
		}
		
		/**
		 * Returns the first level, in insertion order, whose parent auction name equals the given
		 * name, or null when none does.
		 */
		public BiddingLevel FindFirstBiddingLevelForAuction(String auctionName) {
			BiddingLevel biddingLevelFound = null ;
			Iterator<BiddingLevel> it = list.iterator();
			while (it.hasNext()) {
				BiddingLevel nextBiddingLevel = it.next();
				if (auctionName.contentEquals(nextBiddingLevel.auctionName)) {
					biddingLevelFound = nextBiddingLevel ;
					break ; 
				}
			}
			return biddingLevelFound ;
		}


		public void getBiddingLevelPerMarket() throws Exception {
			
			String customToken = Sample_MATS_API_Test_Client.userToken;
			Market market ;
			
			// Markets are requested one after another in list order; with no markets nothing is
			// requested.
			Iterator<Market> it1 = Sample_MATS_API_Test_Client.marketsList.list.iterator();
			while (it1.hasNext()) {
				market = null;
				market = it1.next();
				System.out.println("getMarketsMarketsPerMarket :" + market.name)  ;
				// The market name goes into the market query parameter unencoded.
				String getBiddingLevelForMarketUrl = Sample_MATS_API_Test_Client.apiURL + "/api/bidding-levels/?market=" + market.name;
				Custom_ResponseJsonNode customResponse = SendRequest.Custom_Send("GET" , getBiddingLevelForMarketUrl ,customToken , "");
				HttpResponse<JsonNode> response = customResponse.responseJsonNode;
				
				ObjectMapper objectMapper = new ObjectMapper();
			    int responseCode = response.getStatus();
				// Only a status from 200 to 300 is parsed; other responses for this market are
				// skipped without a message.
				if (responseCode >= 200  && responseCode <= 300) {
					
					// The catch sits inside the loop, so one bad body is printed and the remaining
					// markets are still requested.
					try {
						String body = response.getBody().toPrettyString() ;
						
				        BiddingLevelRespMsg resp_msgs = objectMapper.readValue(body, BiddingLevelRespMsg.class);
						
				        // Each level triggers a full redraw, and a repeated call appends the same
				        // levels again since nothing checks for duplicates.
				        for (BiddingLevel biddingLevel : resp_msgs._data) {
				        	AddBiddingLevel(biddingLevel);
				        	updateGUITable(Sample_MATS_API_Test_Client.controlBoardFrame.biddingLevels_GUI_Panel);
				        }				
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
			}
		}


}
