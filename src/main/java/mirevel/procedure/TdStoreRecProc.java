/*
 * Runs caller-named stored procedures over JDBC to write and update operation records. Each method
 * opens its own connection from DB, binds string inputs and reads one integer output parameter,
 * mapping it to 0 for success or 1 for anything else. The methods share no state, and each closes
 * its connection in a finally block, so they can be called in any order. A SQLException is logged
 * and reported as 1 rather than thrown.
 */
package mirevel.procedure;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;

import javax.inject.Named;

import mirevel.engine.context.DB;
import mirevel.engine.context.Log;

public class TdStoreRecProc {

    // 操作记录存储过程调用
    @Named("callRecProcInsert")
    public static int callRecProcInsert(@Named("spName") String spName, @Named("opeRec") String opeRec,
                                        @Named("opeAaccount") String opeAaccount, @Named("opeID") String opeID,
                                        @Named("menuID") String menuID, @Named("opeIP") String opeIP,
                                        @Named("operDate") String operDate, @Named("operTime") String operTime,
                                        @Named("operBrowser") String operBrowser, @Named("opeType") String opeType,
                                        @Named("opeTranCode") String opeTranCode, @Named("opeReqParam") String opeReqParam) {
        Connection conn = null;
        CallableStatement stmt = null;
        int result;
        try {
            conn = DB.getConnection();
            Log.info("连接数据库");
            // The procedure name goes into the JDBC escape call syntax, and the twelve
            // placeholders must match the procedure's signature: eleven string inputs, then one
            // integer output.
            String sqlStr = "{call " + spName + "(?,?,?,?,?,?,?,?,?,?,?,?)}";
            stmt = conn.prepareCall(sqlStr);
            stmt.setString(1, opeRec);
            stmt.setString(2, opeAaccount);
            stmt.setString(3, opeID);
            stmt.setString(4, menuID);
            stmt.setString(5, opeIP);
            stmt.setString(6, operDate);
            stmt.setString(7, operTime);
            stmt.setString(8, operBrowser);
            stmt.setString(9, opeType);
            stmt.setString(10, opeTranCode);
            stmt.setString(11, opeReqParam);
            // The output must be registered before execute so that getInt(12) can read it
            // afterwards.
            stmt.registerOutParameter(12, Types.INTEGER);
            stmt.execute();
            Log.info("存储过程执行完毕，返回值为：" + stmt.getInt(12));
            // Any nonzero output, such as 5 or -1, becomes 1, so callers cannot tell a procedure's
            // own failure codes from a SQLException.
            if (stmt.getInt(12) == 0) {
                result = 0;
            } else {
                result = 1;
            }
        } catch (SQLException e) {
            Log.error(e.toString());
            result = 1;
        } finally {
            // conn stays null only if getConnection threw, and closing here releases the
            // connection on both the success and error paths.
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                }
            }
        }
        return result;
    }

    // 修改记录存储过程调用
    @Named("callRecProcUpdate")
    public static int callRecProcUpdate(@Named("spName") String spName, @Named("opeRec") String opeRec,
                                        @Named("opeRepParam") String opeRepParam) {
        Connection conn = null;
        CallableStatement stmt = null;
        int result;
        try {
            conn = DB.getConnection();
            Log.info("连接数据库");
            // There are three placeholders: the record and the request parameter as inputs, and an
            // integer status as output at position 3.
            String sqlStr = "{call " + spName + "(?,?,?)}";
            stmt = conn.prepareCall(sqlStr);
            stmt.setString(1, opeRec);
            stmt.setString(2, opeRepParam);
            stmt.registerOutParameter(3, Types.INTEGER);

            stmt.execute();
            Log.info("存储过程执行完毕，返回值为：" + stmt.getInt(3));
            // This uses the same mapping as the insert call, where 0 stays 0 and any other status
            // becomes 1.
            if (stmt.getInt(3) == 0) {
                result = 0;
            } else {
                result = 1;
            }
        } catch (SQLException e) {
            Log.error(e.toString());
            result = 1;
        } finally {
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException e) {
                }
            }
        }
        // The result is 0 only when the procedure itself returned 0.
        return result;
    }
}
