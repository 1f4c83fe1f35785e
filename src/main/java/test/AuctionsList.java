/*
 * Fetches the auction list from the API and mirrors it in a Swing table on the auctions tab.
 * getAuctions sends one GET with the client's user token, parses the body into AuctionsRespMsg,
 * appends each auction through AddAuction and redraws the whole table after every addition. The
 * session loader later requests sessions per auction name held here, so auctions have to be loaded
 * before sessions.
 */
package test;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import kong.unirest.HttpResponse;
import kong.unirest.JsonNode;

public class AuctionsList {
	
	public CopyOnWriteArrayList<Auction> list = new CopyOnWriteArrayList<Auction>();
	private SimpleDateFormat sdf = new SimpleDateFormat("yyy/MM/dd HH:mm:ss.sss");
	/**
	 * Static counter shared by all instances, raised on each add and not reset in this code.
	 */
	public static int nbAuctions = 0 ;
		
	public int AddAuction(Auction auction) {
		list.add(auction);
		nbAuctions++ ;
		return(list.size());
	}
	
	public void updateGUITable(GUI_Panel AuctionsInfo_GUI_Panel) {
		Auction auction = null;
		int auctionRow = 0  ;
		int columnNb = 0 ;
		boolean alreadySortedOnce  = false ;
		JTable auctionsTable = AuctionsInfo_GUI_Panel.table ;
		JTextField commentText =  AuctionsInfo_GUI_Panel.commentText ;
		DefaultTableModel dataModel = AuctionsInfo_GUI_Panel.dataModel ;
		String msg = "Auctions (" +  list.size() + ")" ;
		// change tab title
		Sample_MATS_API_Test_Client.controlBoardFrame.tabbedPane.setTitleAt(MATS_API_Globals.AUCTIONS_TAB_NB, msg) ;
		msg = "Nb auctions : " + list.size()  ;
		commentText.setText(msg);
		Iterator<Auction> it = list.iterator();
		
		while (it.hasNext()) {
			auction = null;
			auction = it.next();
			// The table must start with at least one row: when writing reaches the last row, one
			// more is appended so a blank row stays below the data. Example: with one row, a
			// second is added before auction 0 fills row 0.
			if (auctionRow == auctionsTable.getRowCount() - 1) {
				dataModel.addRow(new Object[] { auctionRow });
			}
			columnNb = 0 ;
			// Column 0 gets a 1-based row number; the write order fixes the rest as name, status,
			// schedule, volume unit, time zone, currency.
			auctionsTable.setValueAt(auctionRow+1, auctionRow, columnNb);							columnNb++;
			auctionsTable.setValueAt(auction.name, auctionRow, columnNb);								columnNb++;
			auctionsTable.setValueAt(auction.status, auctionRow, columnNb);								columnNb++;
			auctionsTable.setValueAt(auction.schedule, auctionRow, columnNb);							columnNb++;
			auctionsTable.setValueAt(auction.volumeUnit, auctionRow, columnNb);							columnNb++;
			auctionsTable.setValueAt(auction.timeZone, auctionRow, columnNb);							columnNb++;
			auctionsTable.setValueAt(auction.currency, auctionRow, columnNb);							columnNb++;
			
			auctionRow++ ;
		}
		if (alreadySortedOnce == false) {
			alreadySortedOnce = true ; 
		}
	}
	public void getAuctions() throws Exception {
		
		String auctionsUrl = Sample_MATS_API_Test_Client.getAuctionsUrl ;
		String customToken = Sample_MATS_API_Test_Client.userToken;

		Custom_ResponseJsonNode customResponse = SendRequest.Custom_Send("GET" , auctionsUrl ,customToken , "");
		HttpResponse<JsonNode> response = customResponse.responseJsonNode;
		
		ObjectMapper objectMapper = new ObjectMapper();
	    int responseCode = response.getStatus();
		// Only a status from 200 to 300 is parsed; any other response is dropped without a
		// message.
		if (responseCode >= 200  && responseCode <= 300) {
					
			try {
				String body = response.getBody().toPrettyString() ;
		        // Parsing or redraw failures are printed and swallowed here, while exceptions from
		        // the request itself still leave getAuctions.
		        AuctionsRespMsg resp_msgs = objectMapper.readValue(body, AuctionsRespMsg.class);
				
		        // Nothing checks for duplicates, so a second call appends the same auctions again.
		        for (Auction auction : resp_msgs._data) {
		        	AddAuction(auction);
		        	updateGUITable(Sample_MATS_API_Test_Client.controlBoardFrame.Auctions_GUI_Panel);
		        }				
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

}
