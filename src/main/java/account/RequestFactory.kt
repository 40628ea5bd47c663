/*
 * Builds a OneMoreThingDialog carrying the given user fields, any of which may be null.
 */
package account

open class RequestFactory{
fun create(firstName:String?,lastName:String? ,email:String?,password:String?,userId:String?)=OneMoreThingDialog().apply{
userFirstName=firstName
userLastName=lastName
userEmail=email
userPassword=password
this.userId=userId
}}
