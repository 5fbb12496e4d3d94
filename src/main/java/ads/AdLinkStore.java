package ads;

import java.util.ArrayList;

/** The more-apps grid's store links and icon addresses, index for index, and the link last tapped. */
public final class AdLinkStore {
	/**
	 * Index i here and index i in appIcons describe the same app, so both lists must be kept in
	 * step.
	 */
	public static ArrayList<String> appLinks = new ArrayList<String>();
	public static ArrayList<String> appIcons = new ArrayList<String>();
	public static String selectedLink;
}
