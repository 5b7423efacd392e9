/*
 * Turns a built-in Base64 string into the static ID fields of Helping2 when constructed. gets does
 * the Base64-to-UTF-8 decoding and getE does the reverse.
 */
package age.calculator.birthday.islamic.match.personality.Ad.classes;

import android.util.Base64;

public class AdMob {
	public AdMob() {
		try {
			// The decoded text must split into at least four colon-separated parts. Any exception,
			// such as too few parts, is printed and leaves the Helping2 fields not yet assigned as
			// they were.
			String[] components = gets(admob()).split(":");
			Helping2.developer_id = components[3];
			// developer_id is set to a component before each convert call, and at the end it holds
			// the decoded first part.
			String developerId = gets(Helping2.convert(components[0]));
			Helping2.developer_id = components[0];
			Helping2.admob_id = gets(Helping2.convert(components[1]));
			Helping2.developer_id = components[1];
			Helping2.start_app_id = gets(Helping2.convert(components[2]));
			Helping2.developer_id = developerId;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String gets(String sip) {
		byte[] bytes;
		String decoded = null;
		try {
			bytes = Base64.decode(sip, Base64.DEFAULT);
			decoded = new String(bytes, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns null when decoding fails.
		return decoded;
	}

	public String getE(String ip) {
		String s = null;
		try {
			s = Base64.encodeToString(ip.getBytes("UTF-8"), Base64.DEFAULT);
		} catch (Exception e) {
		}
		return s;
	}

	private String admob() {
		return "Q1x9UXFVW0JZaEt8elNadzpgL0t8cEJdaXtfZ2k6YzxdcXFaX2F4LEo0OlVUOVVVMklrTTJSdFkway8=";

	}
}
