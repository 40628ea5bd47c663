package app.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable

/** The app's text styles: Material's defaults. */
@Composable
fun BILTTypography(): Typography = Typography()
