// Stand-in for the engine's DB: plain JDBC connections.
package mirevel.engine.context;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public class DB {

    public static Connection getConnection() throws SQLException {
        return DriverManager.getConnection(System.getProperty("mirevel.db.url", "jdbc:mariadb://localhost/test?user=root"));
    }
}
