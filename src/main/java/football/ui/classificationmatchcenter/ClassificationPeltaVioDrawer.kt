/*
 * Builds a classification table screen in Compose: a title bar, a header row of column labels,
 * then a lazily composed list of team rows sorted by position. Each row is drawn by
 * ClassificationItemDrawer with the same 47.dp height as the header row and with teamId passed
 * through. Every color is read from classificationColors with !!, so composition throws a
 * NullPointerException if any color used here is null.
 */
package football.ui.classificationmatchcenter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.classification.ClassificationInfo
import app.classification.ClassificationItem
import classification.ClassificationItemDrawer
import com.weldaria.maker.common.R
import theme.classification.classificationColors
import theme.colors
import theme.typography

/**
 * Sorting is not remembered, so it reruns on every recomposition. sortedWith returns a new list
 * and leaves classificationInfo.data unchanged. It is stable, so rows with equal positions keep
 * their input order.
 */
@Composable
fun ClassificationPeltaVioDrawer(classificationInfo: ClassificationInfo, teamId: String){

   // Rows ordered by their table position
   val sortedData = classificationInfo.data.sortedWith { classificationItemInfo: ClassificationItem, classificationItemInfo1: ClassificationItem -> compareValues(classificationItemInfo.position, classificationItemInfo1.position) }

    Column(
        modifier = Modifier.fillMaxSize(),
    ){

        Text(
            text = stringResource(id = R.string.classification),
            modifier = Modifier
                .fillMaxWidth()
                .background(classificationColors.headerBackgroundColor!!)
                .padding(16.dp),
            color = classificationColors.classificationPeltaVioTitleColor!!,
            style = typography.titleStyle)

        createHeaderTablePeltaVio()

        Divider(
            color = classificationColors.headerDividerColor!!,
        )

        LazyColumn {
            // No key is given, so rows are identified by index. Every row, including the last, is
            // followed by its own divider.
            items(sortedData) { item: ClassificationItem ->
                ClassificationItemDrawer(item, 47.dp, teamId)
                Divider(
                    color = classificationColors.itemDividerColor!!,
                )
            }
        }
    }
}

/**
 * The caller's modifier comes first, so its weight and padding are applied outside this extra 8.dp
 * padding. The explicit 14.sp fontSize takes precedence over the font size in textStyle. maxLines
 * = 1 cuts long labels off at one line.
 */
@Composable
fun TableElementHeaderPeltaVio(text: String, textStyle: TextStyle, modifier: Modifier = Modifier) {
    Text(
        modifier = modifier
            .padding(8.dp),
        text = text,
        color = classificationColors.tableElementHeaderColor!!,
        fontSize = 14.sp,
        maxLines = 1,
        style = textStyle,
    )
}

@Composable
fun createHeaderTablePeltaVio(){
    // The weights add up to 4 + 1.1 + 5 × 0.9 = 9.6. The club column therefore takes 4/9.6, about
    // 42% of the width. Points takes about 11%, and each of the five stat columns takes about 9%.
    Row(modifier = Modifier.fillMaxWidth().background(classificationColors.headerBackgroundColor!!).height(47.dp),
        verticalAlignment = Alignment.CenterVertically) {
        TableElementHeaderPeltaVio(
            text = stringResource(id = R.string.club),
            textStyle = typography.text10bUppercase,
            modifier = Modifier
                .weight(4f)
                .padding(start = 25.dp)
        )
        TableElementHeaderPeltaVio(
            text = stringResource(id = R.string.pts_table),
            textStyle = typography.titleStyle,
            modifier = Modifier.weight(1.1f)
        )
        TableElementHeaderPeltaVio(
            text =  stringResource(id = R.string.pj_table),
            textStyle = typography.text10m,
            modifier = Modifier.weight(0.9f)
        )

        TableElementHeaderPeltaVio(
            text = stringResource(id = R.string.pg_table),
            textStyle = typography.text10m,
            modifier = Modifier.weight(0.9f)
        )

        TableElementHeaderPeltaVio(
            text = stringResource(id = R.string.pe_table),
            textStyle = typography.text10m,
            modifier = Modifier.weight(0.9f)
        )

        TableElementHeaderPeltaVio(
            text = stringResource(id = R.string.pp_table),
            textStyle = typography.text10m,
            modifier = Modifier.weight(0.9f)
        )

        TableElementHeaderPeltaVio(
            text = stringResource(id = R.string.goal_difference_table),
            textStyle = typography.text10m,
            modifier = Modifier.weight(0.9f)
        )

    }
}
