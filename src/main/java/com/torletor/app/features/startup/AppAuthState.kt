/*
 * Models the app's startup authentication state as a sealed, Parcelable hierarchy: unknown,
 * several not-authenticated flows, authenticated with an account id, or an update state holding a
 * MinAppVersion. Every case hand-writes its own CREATOR, writeToParcel and describeContents. Each
 * createFromParcel must read exactly what its writeToParcel wrote, in the same order. Unknown is
 * also a NotAuthenticated, so code that tests for NotAuthenticated before Unknown will treat it as
 * not authenticated.
 */
package com.torletor.app.features.startup

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import com.torletor.app.data.repository.CreateAccountRepository
import com.torletor.core.data.models.MinAppVersion

sealed interface AppAuthState : Parcelable {
    /**
     * As a NotAuthenticated, Unknown inherits the null account getter; being a data object, it is
     * read back as the same singleton rather than a new instance.
     */
    data object Unknown : NotAuthenticated, Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(parcel: Parcel): Unknown {
                // Consumes the placeholder int written below so the parcel's read position stays
                // in step with writeToParcel.
                parcel.readInt()
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1) // placeholder value as there is no state to save
        }

        override fun toString() = "Unknown"
    }

    sealed interface NotAuthenticated : AppAuthState {
        /**
         * Defaults to null; only ReAuthenticate and RestartActivity override it with a constructor
         * value.
         */
        val account: Account?
            get() = null

        data class ReAuthenticate(override val account: Account) : NotAuthenticated {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ReAuthenticate> = object : Parcelable.Creator<ReAuthenticate> {
                    override fun createFromParcel(parcel: Parcel): ReAuthenticate =
                        ReAuthenticate(parcel.readParcelable<Account>(ReAuthenticate::class.java.classLoader)!!)

                    override fun newArray(size: Int): Array<ReAuthenticate?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(account, flags)
            }
        }

        data class CreateNewAccount(val firstStep: CreateAccountRepository.Step) : NotAuthenticated {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CreateNewAccount> = object : Parcelable.Creator<CreateNewAccount> {
                    override fun createFromParcel(parcel: Parcel): CreateNewAccount =
                        CreateNewAccount(CreateAccountRepository.Step.valueOf(parcel.readString()!!))

                    override fun newArray(size: Int): Array<CreateNewAccount?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(firstStep.name)
            }
        }

        data class RestartActivity(override val account: Account? = null) : NotAuthenticated {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RestartActivity> = object : Parcelable.Creator<RestartActivity> {
                    override fun createFromParcel(parcel: Parcel): RestartActivity =
                        RestartActivity(parcel.readParcelable<Account>(RestartActivity::class.java.classLoader))

                    override fun newArray(size: Int): Array<RestartActivity?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeParcelable(account, flags)
            }
        }

        /**
         * A plain open class rather than a data class, so equals is by reference and an instance
         * read back from a parcel is not equal to the one written.
         */
        open class AddAccount : NotAuthenticated, Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AddAccount> = object : Parcelable.Creator<AddAccount> {
                    override fun createFromParcel(parcel: Parcel): AddAccount {
                        // Reads the placeholder written by writeToParcel, then returns a fresh
                        // instance.
                        parcel.readInt()
                        return AddAccount()
                    }

                    override fun newArray(size: Int): Array<AddAccount?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1) // placeholder value as there is no state to save
            }
        }

        /**
         * Same shape as AddAccount: reference equality, a placeholder int on the parcel, and a new
         * instance on each read.
         */
        open class AddExistingAccount : NotAuthenticated, Parcelable {
            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<AddExistingAccount> = object : Parcelable.Creator<AddExistingAccount> {
                    override fun createFromParcel(parcel: Parcel): AddExistingAccount {
                        parcel.readInt()
                        return AddExistingAccount()
                    }

                    override fun newArray(size: Int): Array<AddExistingAccount?> = arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1) // placeholder value as there is no state to save
            }
        }
    }

    /**
     * Carries only the current account id as a string; the !! in createFromParcel means a null id
     * read back fails with a NullPointerException.
     */
    data class Authenticated(val currentAccountId: String) : AppAuthState, Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Authenticated> = object : Parcelable.Creator<Authenticated> {
                override fun createFromParcel(parcel: Parcel): Authenticated =
                    Authenticated(parcel.readString()!!)

                override fun newArray(size: Int): Array<Authenticated?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(currentAccountId)
        }
    }

    /**
     * The MinAppVersion is nested with writeParcelable, so it goes through its own Parcelable
     * implementation; reading uses this class's class loader to locate that type.
     */
    data class UpdateAvailable(val minAppVersion: MinAppVersion) : AppAuthState, Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UpdateAvailable> = object : Parcelable.Creator<UpdateAvailable> {
                override fun createFromParcel(parcel: Parcel): UpdateAvailable =
                    UpdateAvailable(parcel.readParcelable<MinAppVersion>(UpdateAvailable::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<UpdateAvailable?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(minAppVersion, flags)
        }
    }
}
