/*
 * Holds shared string keys for menu options, bundle arguments and fragment tags, plus one integer
 * request code. The option keys are also exposed as an ordered list, so callers can iterate or
 * index them.
 */
package br.com.norrorex.makaduevento.sbacvsp.Util;

import java.util.Arrays;
import java.util.List;

public class ConstantValues {

	/** **********OPTIONS*********** */
	public static final String OPTION_GENERAL_INFO = "info_gerais";
	public static final String OPTION_PROGRAMATION = "programacao";
	public static final String OPTION_SPEAKERS = "palestrantes";
	public static final String OPTION_SUBSCRIPTIONS = "inscricoes";
	public static final String OPTION_RATING = "avaliacao";
	public static final String OPTION_NOTIFICATIONS = "notifications";
	public static final String OPTION_INTERACTIVE = "interativa";
	public static final String OPTION_PAPERS = "trabalhos_cientificos";

	/** **********BUNDS*********** * */
	public static final String ARG_PAGE_NUMBER = "ARG_PAGE_NUMBER";
	/**
	 * Bundle keys only work if the code that writes and the code that reads use the same constant,
	 * so changing a value here changes both sides at once.
	 */
	public static final String BUND_EVENT = "obj_event";
	public static final String BUND_INTERACTIVE = "obj_interactive";
	public static final String BUND_INTERACTIVE_LIST = "BUND_INTERACTIVE_LIST";
	public static final String BUND_INTERACTIVE_PARAM = "BUND_INTERACTIVE_PARAM";

	/** **********FRAGMENTS********** */
	public static final String FRAG_GENERAL_INFO = "FRAG_GENERAL_INFO";
	public static final String FRAG_PROGRAMATION = "FRAG_PROGRAMATION";
	public static final String FRAG_MAIN_OPTIONS = "FRAG_MAIN_OPTIONS";
	public static final String FRAG_PAPAERS = "FRAG_PAPAERS";
	public static final String FRAG_REST_INTERATIVE_SCREEN = "FRAG_REST_INTERATIVE_SCREEN";
	public static final String FRAG_INTERACTIVE_LIST = "FRAG_INTERACTIVE_LIST";

	public static final String EXTRA_TALK = "EXTRA_TALK";
	public static final String SP_IS_FACEBOOK_LOGGED = "SP_IS_FACEBOOK_LOGGED";

	/**
	 * Integer request code; any result handler that matches on it needs it to differ from other
	 * request codes used in the same activity.
	 */
	public static final int GOOGLE_SIGN_IN = 9991;


	/**
	 * The order here is the order of the Options list, and a new option key stays out of that list
	 * unless it is added here too.
	 */
	private static final String[] OptionsAsArray = {
			OPTION_GENERAL_INFO,
			OPTION_PROGRAMATION,
			OPTION_SPEAKERS,
			OPTION_SUBSCRIPTIONS,
			OPTION_RATING,
			OPTION_NOTIFICATIONS,
			OPTION_INTERACTIVE,
			OPTION_PAPERS
	};

	/**
	 * Arrays.asList returns a fixed-size view backed by the array, so set changes the array while
	 * add or remove throws UnsupportedOperationException.
	 */
	public static final List<String>Options = Arrays.asList(OptionsAsArray);
	





}
