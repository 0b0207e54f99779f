/*
 * Tests TdStoreRecProc's insert and update calls against the database, reading the stored ope_rec
 * row back by its opeRec key, and expect 0 for success and 1 for failure.
 */
package mirevel.procedure;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import mirevel.engine.context.DB;

public class TdStoreRecProcTest {

    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own nanoTime-based
     * key.
     */
    private final String opeRec = "T" + System.nanoTime();

    private int insert() {
        return TdStoreRecProc.callRecProcInsert("rec_proc_insert", opeRec, "admin", "u1", "m1", "127.0.0.1",
                "20261217", "120000", "Firefox", "1", "T001", "req");
    }

    private String read(int column) throws Exception {
        try (var conn = DB.getConnection();
             var stmt = conn.prepareStatement("SELECT * FROM ope_rec WHERE opeRec = ?")) {
            stmt.setString(1, opeRec);
            var rs = stmt.executeQuery();
            rs.next();
            // JDBC columns count from 1, so 11 and 12 are positions in the row.
            return rs.getString(column);
        }
    }

    @Test
    public void insertStoresRecord() throws Exception {
        assertEquals(0, insert());
        assertEquals("req", read(11));
    }

    @Test
    public void updateStoresResponse() throws Exception {
        // well past the server's 151 connections
        for (int i = 0; i < 400; i++) {
            // Only the update's result is checked, and it must stay 0 on every round.
            insert();
            assertEquals(0, TdStoreRecProc.callRecProcUpdate("rec_proc_update", opeRec, "rep"));
        }
        assertEquals("rep", read(12));
    }

    @Test
    public void failuresReturnOne() {
        // No row was inserted for this instance's key, so the update must return 1.
        assertEquals(1, TdStoreRecProc.callRecProcUpdate("rec_proc_update", opeRec, "rep"));
        assertEquals(1, TdStoreRecProc.callRecProcUpdate("no_such_proc", opeRec, "rep"));
    }
}
