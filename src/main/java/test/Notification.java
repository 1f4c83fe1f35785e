package test;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The "_notification" part of every response; nothing here reads it, so its keys are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Notification {

}
