/*
 * Database file name, data version string and two table names.
 */
package app.data;

public interface DataConstants {

    String DB_FILE_NAME = "twister_encrypted.db";

    String DATA_VERSION = "3";

    String DATA_TABLE_NAME = "riddle_data";
    String DATA_TABLE_NAME_TW = "riddle_data_tw";

}
