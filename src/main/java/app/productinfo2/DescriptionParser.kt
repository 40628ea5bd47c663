package app.productinfo2

// Splits the description into the text parts and the `{...}` tags between them
// and publishes them together with the body text.
class DescriptionParser(private val viewModel: DocsViewModel) {
  fun parse() {
       val body = viewModel.replaceHorizontalTab(viewModel.settings.getString(viewModel.repository.description))
    // The match is non-greedy, so "{a} x {b}" yields two tags rather than one spanning both.
    val mainRegex = Regex("(\\{.*?\\})")
    // For "a{x}b" this gives parts ["a", "b"] and tags ["{x}"].
    val strings = mainRegex.split(body)
    val textWithDescriptionParts = mainRegex.findAll(body).map { it.value }.toList()

    var currentState: BiltSupportDetailsState
    // Retries until no other write slips in, so changes to other state fields are kept.
    do {
      currentState = viewModel.mutableState.value
      val newBody = viewModel.settings.getString(viewModel.repository.body)
    } while (!viewModel.mutableState.compareAndSet(
        currentState,
        currentState.copy(
          body = newBody,
          descriptionState = currentState.descriptionState.copy(
            partsOfDescription = strings,
            tagsInDescription = textWithDescriptionParts,
          ),
        ),
      ))
  }
}
