package com.lanletix.android.inboxdollars.networking.teltelin

/**
 * Retrofit service for the account migration calls. Nothing in the app calls it yet, so it
 * declares no request (MigrationRequest is its request model).
 */
interface MigrationServiceInterface
