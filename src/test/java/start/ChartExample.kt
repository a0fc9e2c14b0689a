package start

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View.MeasureSpec
import com.cysaren.tavie.chartlib.charts.SleepChart
import com.cysaren.tavie.chartlib.entities.UserSleepHistory
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's example of the chart library: a SleepChart of four nights (one candle a night, from
 * bedtime up to waking, the goal 23:00 to 07:00 as dashed lines) drawn into target/chart.png, or
 * the file named by -Dpng. Its name keeps it out of the normal test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class ChartExample {

    @Test
    fun draw() {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
        val nights = listOf(
            "2024-03-04 23:30" to "2024-03-05 07:15",
            "2024-03-05 22:45" to "2024-03-06 06:30",
            "2024-03-07 01:15" to "2024-03-07 08:45",
            "2024-03-07 23:00" to "2024-03-08 07:00",
        ).map { (bed, wake) ->
            UserSleepHistory().apply {
                bed_time = time.parse(bed)!!.time
                wake_time = time.parse(wake)!!.time
                created_at = wake_time
            }
        }

        val chart = SleepChart(RuntimeEnvironment.getApplication())
        chart.drawLimitLine(23f, 31f)
        chart.setData(nights)
        chart.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY))
        chart.layout(0, 0, 800, 500)
        val bitmap = Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        chart.draw(Canvas(bitmap))

        val png = File(System.getProperty("png") ?: "target/chart.png")
        png.absoluteFile.parentFile.mkdirs()
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Chart of ${nights.size} nights written to $png")
    }
}
