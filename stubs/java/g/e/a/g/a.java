package g.e.a.g;

/** Stand-in for the reader library's page listener (not served). */
public interface a {
    /** Called on each page change; curPage counts from 1, loadPercent = curPage * 100f / count. */
    void c(int curPage, int count, float loadPercent);
}
