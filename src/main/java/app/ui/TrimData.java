/*
 * Immutable pair of start and end times with value equality, matching hashing and a readable
 * toString; no ordering between the two values is enforced.
 */
package app.ui;

public final class TrimData {
    public final long startTime;
    public final long endTime;

    public TrimData(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TrimData)) {
            return false;
        }
        TrimData other = (TrimData) object;
        if (this.startTime != other.startTime) {
            return false;
        }
        return this.endTime == other.endTime;
    }

    @Override
    public final int hashCode() {
        // Combines startTime times 31 with endTime, which matches equals on both fields; for
        // example, 1 and 2 give 1*31 + 2 = 33.
        return Long.hashCode(this.endTime) + Long.hashCode(this.startTime) * 31;
    }

    @Override
    public final String toString() {
        return "TrimData(startTime=" + this.startTime + ", endTime=" + this.endTime + ")";
    }
}
