/*
 * Static key-value storage in the MIDP record store named by rsName, where each record holds the
 * text #key#value. Get and Set scan every record, and each call opens and closes the store itself.
 * Set rewrites matching records and falls back to Add when none matched. Add always appends a new
 * record.
 */
package talroVel;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class rms_counter {
	static String rsName = "counter";
	private static RecordStore rs;

	private rms_counter() {

	}

	/**
	 * Returns the text after the marker in the last matching record, an empty string when no
	 * record matches, or null on a store error.
	 */
	public static String Get(String param) {
		String tmpParam = null;
		String tmpVal = null;
		byte[] dataRecord = null;
		String valueRecord = "";
		try {
			int i = 1;
			rs = RecordStore.openRecordStore(rsName, true);
			while (i <= rs.getNumRecords()) {
				tmpParam = "#" + param + "#";
				dataRecord = rs.getRecord(i);
				tmpVal = new String(dataRecord);
				// A substring match: record "#best#420" with param "best" yields "420".
				if (tmpVal.indexOf(tmpParam) > -1) {
					valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam)
							+ tmpParam.length());
				}
				i++;
			}
			rs.closeRecordStore();
		} catch (RecordStoreException ex) {
			return null;
		}
		return valueRecord;
	}

	public static String Set(String param, String val) {
		String tmpParam = null;
		String tmpVal = null;
		byte[] dataRecord = null;
		String valueRecord = "";
		try {
			int i = 1;
			rs = RecordStore.openRecordStore(rsName, true);
			while (i <= rs.getNumRecords()) {
				tmpParam = "#" + param + "#";
				dataRecord = rs.getRecord(i);
				tmpVal = new String(dataRecord);
				if (tmpVal.indexOf(tmpParam) > -1) {
					// Every record containing the marker is overwritten, so duplicates all end up
					// with the new value.
					valueRecord = "#" + param + "#" + val;
					rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord
							.getBytes().length);
				}
				i++;
			}
			rs.closeRecordStore();
			// valueRecord keeps its initial literal only when no record matched, which is when a
			// new record is added. Returns "" on success or the exception message on failure.
			if (valueRecord == "") {
				return Add(param, val);
			}
		} catch (RecordStoreException ex) {

			return ex.getMessage();
		}
		return "";
	}

	/**
	 * Appends without checking for an existing key, so calling it directly can create a duplicate.
	 */
	public static String Add(String param, String val) {

		try {
			rs = RecordStore.openRecordStore(rsName, true);
			val = "#" + param + "#" + val;
			rs.addRecord(val.getBytes(), 0, val.getBytes().length);
			rs.closeRecordStore();
		} catch (RecordStoreException ex) {
			return ex.getMessage();
		}
		return "";
	}
}
