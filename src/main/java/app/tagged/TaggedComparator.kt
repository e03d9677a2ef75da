/*
 * Orders names by parsed time stamp; compareValues puts names without a stamp (null) before all
 * stamped ones.
 */
package app.tagged

// kind 6: pending log file names, oldest time stamp first
class TaggedComparator(@JvmField val kind: Int) : Comparator<String> {
    override fun compare(a: String, b: String) = compareValues(LogFileFilter.stamp(a), LogFileFilter.stamp(b))
}
