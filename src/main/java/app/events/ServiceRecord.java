package app.events;

public final class ServiceRecord {

    private int  processCode;
    private long traceNumber;
    private long timestamp;
    private String alias;

    public final ServiceRecord setProcessCode(int value) {
        this.processCode = value;
        return this;
    }

    public final ServiceRecord setTraceNumber(long value) {
        this.traceNumber = value;
        return this;
    }

    public final ServiceRecord setAlias(String value) {
        this.alias = value;
        return this;
    }

    public final String getAlias() { return this.alias; }

    public final int getProcessCode() { return this.processCode; }

    public final ServiceRecord setTimestamp(long value) {
        timestamp = value;
        return this;
    }

    public final long getTraceNumber() { return this.traceNumber; }

    public final long getTimestamp() {return this.timestamp; }

}
