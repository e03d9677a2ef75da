// In the framework's package to hook MediaBrowserService.Result: records what each result is sent.
package android.service.media

class ResultProbe : MediaBrowserService() {
  /**
   * Results in the order they were sent, with null where null was sent.
   */
  val sent = ArrayList<Any?>()

  /**
   * Each call makes a fresh Result that appends to sent, so one probe can record many results.
   */
  fun result(): Result<Any?> = object : Result<Any?>("probe") {
    override fun onResultSent(r: Any?, flags: Int) { sent += r }
  }

  override fun onGetRoot(p: String, u: Int, h: android.os.Bundle?) = BrowserRoot(p, h)
  /**
   * Answers with a null list; only the members MediaBrowserService requires are implemented.
   */
  override fun onLoadChildren(p: String, r: Result<MutableList<android.media.browse.MediaBrowser.MediaItem>>) = r.sendResult(null)
}
