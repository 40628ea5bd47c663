package sharing

/**
 * The text the DI tables' index branches read (DependencyModule 8: its length; UseCaseDefinitions
 * 26: a character at an index). The sharing data itself is app.sharing2.SocialSharing.
 */
class SocialSharing(val value: String)
