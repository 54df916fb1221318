/*
 * A log store that appends timestamped messages, returns its contents as a ByteString or a byte
 * array, and can be closed or deleted.
 */
package app.crashreport;

interface LogFileStore {
    void writeToLog(long timestamp, String msg);

    ByteString getLogAsByteString();

    byte[] getLogAsBytes();

    void closeLogFile();

    void deleteLogFile();
}
