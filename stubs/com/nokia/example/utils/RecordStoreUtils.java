// Stand-in for the Nokia example utilities, which no registry serves: one byte array kept as the
// first record of a named record store.
package com.nokia.example.utils;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class RecordStoreUtils {

    /**
     * The first record of store name, or null where there is none.
     */
    public static byte[] load(String name) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(name, true);
            RecordEnumeration records = rs.enumerateRecords(null, null, false);
            return records.hasNextElement() ? records.nextRecord() : null;
        } catch (Exception e) {
            return null;
        } finally {
            close(rs);
        }
    }

    /**
     * Stores data as the first record, creating the store or replacing the record.
     */
    public static void save(String name, byte[] data) {
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(name, true);
            RecordEnumeration records = rs.enumerateRecords(null, null, false);
            if (records.hasNextElement()) {
                rs.setRecord(records.nextRecordId(), data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
        } catch (Exception e) {
            System.out.println("RecordStoreUtils.save: " + e);
        } finally {
            close(rs);
        }
    }

    private static void close(RecordStore rs) {
        try {
            if (rs != null) {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
        }
    }
}
