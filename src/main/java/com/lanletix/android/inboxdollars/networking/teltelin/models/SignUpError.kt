/*
 * Lists sign-up validation failures, each with a fixed English message. Each constant name pairs a
 * field with a rule, such as EmailAddress_Length, so a lookup through valueOf must match these
 * spellings exactly or it throws IllegalArgumentException.
 */
package com.lanletix.android.inboxdollars.networking.teltelin.models

enum class SignUpError(val message: String) {
    EmailAddress_NonEmpty("Please enter an Email Address"),
    EmailAddress_Length("Please enter a valid Email Address; Must be between 6-70 characters"),
    EmailAddress_ValidEmail("Please enter a valid Email Address"),
    EmailAddress_NotExists("An account already exists with this Email Address"),
    Password_NonEmpty("Please enter a password"),
    Password_Length("Please correct the password (its length should be 6 – 12 characters)"),
    Password_NonBlacklisted("Please choose a more secure password"),
    Location_AcceptsRegistration("InboxDollars is not yet available in your country but we are working hard to get there. We will contact you when we launch"),
    IPAddress_NotBlacklisted("Please contact customer support (Error code C0NR)");
}
