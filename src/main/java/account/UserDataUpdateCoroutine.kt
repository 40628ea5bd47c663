/*
 * Sends changed user data through the fragment's account manager, then reports success, or the
 * failure's error, to the fragment on the main thread.
 */
package account

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun AccountSettingsFragment.updateUserData(firstName:String,lastName:String, dateOfBirth:String){
accountManager.changeUserData(firstName, lastName, dateOfBirth).also{
if(it.isSuccess) withContext(Dispatchers.Main) { onUserDataChanged() } }.exceptionOrNull()?.let{ error -> withContext(Dispatchers.Main){
onUserDataChangeFailed(error)
}}}
