package test;

/**
 * The scope of an auction session; an unknown JSON key fails parsing.
 */
public class ScopeDefinition {
	public String displayName ;

}
