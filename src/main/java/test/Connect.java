/*
 * Login and password pair, set once through the constructor.
 */
package test;

public class Connect {
	public String login ;
	public String password ;

	public Connect(String login, String password) {
		this.login = login ;
		this.password = password ;
	}
	
}
