package indicators

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import indicators2.LocalIndicatorColors

/**
 * activeIndex is 1-based. A value outside 1..count leaves every segment inactive.
 */
@Composable
fun IndicatorsA(
    count: Int,
    activeIndex: Int = 1,
    modifier: Modifier = Modifier,
    onFinished: () -> Unit,
) {
    // Remembered so progress survives recomposition. The effect below resets it for each new
    // activeIndex.
    val animatableProgress = remember { Animatable(0f) }

    // Fungsi untuk meliadanimasi animatableProgress
    LaunchedEffect(activeIndex) {
        // Reset progress terlebih dahulu agar tidak terpengaruh nilai terakhir
        animatableProgress.snapTo(0f)

        // Mulai animasi dengan nilai 0 hingga 1 dalam durasi terkait
        animatableProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(
                durationMillis = ((1f - animatableProgress.value) * 5000).toInt(), // Durasi animasi dinamis
                easing = LinearEasing // Menggunakan LinearEasing untuk perkembangan secara linear
            )
        )

        // Emptied before onFinished. If the callback leaves activeIndex unchanged, the effect does
        // not rerun and the bar stays empty.
        animatableProgress.snapTo(0f)

        // Memanggil callback onFinished setelah animasi selesai
        onFinished()
    }

    // Baris utama untuk menampilkan Indikator
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .padding(horizontal = 24.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(count) { index ->
            // Jika ini adalah indikator aktif, gunakan warna `filledIndicatorBgVariantAColor`
            val indicatorColor = if (index + 1 == activeIndex) {
                // These colors must be non-null, because the !! calls below throw otherwise.
                LocalIndicatorColors.current.filledIndicatorBgVariantAColor
            } else {
                // Jika bukan aktif, gunakan warna `emptyIndicatorVariantAColor`
                LocalIndicatorColors.current.emptyIndicatorVariantAColor
            }

            // weight(1f) splits the width evenly. With count 3, two 4dp spacers take 8dp and each
            // segment gets a third of the rest.
            Row(
                modifier = Modifier
                    .height(4.dp)
                    .clip(RoundedCornerShape(50))
                    .weight(1f)
                    .background(indicatorColor!!),
                horizontalArrangement = Arrangement.Start, // to ensure progress starts at left
            ) {
                // Progress dari kiri ke kanan
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .then(
                            if (index + 1 == activeIndex) {
                                // Diterapkan ke indikator aktif saja, dengan progress bergerak ke kanan
                                Modifier.fillMaxWidth(animatableProgress.value)
                                    .background(LocalIndicatorColors.current.filledIndicatorVariantAColor!!)
                            } else if (index + 1 in 0..activeIndex) {
                                // Full untuk semua indikator sebelumnya
                                Modifier.fillMaxWidth(1f)
                            } else {
                                // Tidak mengisi apapun saat belum di-passing
                                Modifier
                            }
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {}
            }

            // Tambahkan Spacer kecuali untuk indikator terakhir
            if (index + 1 != count) {
                // Only count - 1 spacers are added, so there is none after the last segment.
                Spacer(
                    modifier = Modifier.width(4.dp)
                )
            }
        }
    }
}
