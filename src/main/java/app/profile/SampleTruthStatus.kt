/*
 * Provides one TruthStatus built by parsing an embedded JSON document with Moshi. Parsing runs in
 * the object's init block, so it happens once, on first access to SampleTruthStatus, and every
 * later read of sampleStatus returns that same instance. The JSON describes a public,
 * non-sensitive status with no reply, reblog, poll or card, plus an account object and four image
 * attachments, each carrying original and small size metadata.
 */
package app.profile

import com.torletor.core.data.models.TruthStatus
import com.squareup.moshi.Moshi

object SampleTruthStatus {
    /**
     * Declared without an initializer, so Kotlin requires the init block to assign it exactly once
     * before the object finishes initializing, which the last init statement does.
     */
    val sampleStatus: TruthStatus

    /**
     * If parsing throws or yields null, object initialization fails, and on the JVM the first
     * access surfaces this as an ExceptionInInitializerError, so every caller that touches
     * sampleStatus depends on this JSON staying valid.
     */
    init {
        val json = """
  {
      "id": "108721729669172319",
      "created_at": "2022-07-27T22:45:39.571Z",
      "in_reply_to_id": null,
      "in_reply_to_account_id": null,
      "sensitive": false,
      "spoiler_text": "",
      "visibility": "public",
      "language": "en",
      "uri": "https://social.example/users/sampleuser/statuses/108721729669172319",
      "url": "https://social.example/@sampleuser/108721729669172319",
      "replies_count": -1,
      "reblogs_count": -1,
      "favourites_count": -1,
      "favourited": false,
      "reblogged": false,
      "muted": false,
      "bookmarked": false,
      "content": "\u003cp\u003eTesting\u003c/p\u003e",
      "in_reply_to": null,
      "reblog": null,
      "account": {
        "id": "107186595904121403",
        "username": "sampleuser",
        "acct": "sampleuser",
        "display_name": "Sample User",
        "locked": false,
        "bot": false,
        "discoverable": false,
        "group": false,
        "created_at": "2021-10-29T00:00:00.000Z",
        "note": "\u003cp\u003e\u003c/p\u003e",
        "url": "https://social.example/@sampleuser",
        "avatar": "https://media.example/staging-assets/accounts/avatars/107/186/595/904/121/403/original/aa8975391153e3e4.jpeg",
        "avatar_static": "https://media.example/staging-assets/accounts/avatars/107/186/595/904/121/403/original/aa8975391153e3e4.jpeg",
        "header": "https://media.example/staging-assets/accounts/headers/107/186/595/904/121/403/original/75028bc6f4afa972.jpeg",
        "header_static": "https://media.example/staging-assets/accounts/headers/107/186/595/904/121/403/original/75028bc6f4afa972.jpeg",
        "followers_count": 7,
        "following_count": 8,
        "statuses_count": 149,
        "last_status_at": "2022-07-27",
        "verified": false,
        "location": "",
        "website": "www.babylonbee.com",
        "emojis": [],
        "fields": []
      },
      "media_attachments": [
        {
          "id": "108721729592385149",
          "type": "image",
          "url": "https://media.example/staging-assets/media_attachments/files/108/721/729/592/385/149/original/39f2845308a9816b.jpg",
          "preview_url": "https://media.example/staging-assets/media_attachments/files/108/721/729/592/385/149/small/39f2845308a9816b.jpg",
          "external_video_id": null,
          "remote_url": null,
          "preview_remote_url": null,
          "text_url": "https://social.example/media/fn6HE93kSL-FX47rrzs",
          "meta": {
            "original": {
              "width": 1170,
              "height": 877,
              "size": "1170x877",
              "aspect": 1.3340935005701253
            },
            "small": {
              "width": 924,
              "height": 693,
              "size": "924x693",
              "aspect": 1.3333333333333333
            }
          },
          "description": null,
          "blurhash": "UcGSP|bdIUxu.9WDRij]02s.xtM|sRbIkDad"
        },
        {
          "id": "108721729597501777",
          "type": "image",
          "url": "https://media.example/staging-assets/media_attachments/files/108/721/729/597/501/777/original/607b1d5e0f40a820.jpg",
          "preview_url": "https://media.example/staging-assets/media_attachments/files/108/721/729/597/501/777/small/607b1d5e0f40a820.jpg",
          "external_video_id": null,
          "remote_url": null,
          "preview_remote_url": null,
          "text_url": "https://social.example/media/MpMmzD6AimLQLezWzKU",
          "meta": {
            "original": {
              "width": 1170,
              "height": 877,
              "size": "1170x877",
              "aspect": 1.3340935005701253
            },
            "small": {
              "width": 924,
              "height": 693,
              "size": "924x693",
              "aspect": 1.3333333333333333
            }
          },
          "description": null,
          "blurhash": "UeCj|ubwkDofTht7axoLV|fRayWBR5M|j[oe"
        },
        {
          "id": "108721729612875118",
          "type": "image",
          "url": "https://media.example/staging-assets/media_attachments/files/108/721/729/612/875/118/original/e90ff423978a8f6d.jpg",
          "preview_url": "https://media.example/staging-assets/media_attachments/files/108/721/729/612/875/118/small/e90ff423978a8f6d.jpg",
          "external_video_id": null,
          "remote_url": null,
          "preview_remote_url": null,
          "text_url": "https://social.example/media/SSwUzyZigVS23OHcVbw",
          "meta": {
            "original": {
              "width": 1170,
              "height": 877,
              "size": "1170x877",
              "aspect": 1.3340935005701253
            },
            "small": {
              "width": 924,
              "height": 693,
              "size": "924x693",
              "aspect": 1.3333333333333333
            }
          },
          "description": null,
          "blurhash": "UFF~suM^DhyDyFjTV=%Ox]xuITkC_4o#I9og"
        },
        {
          "id": "108721729612676541",
          "type": "image",
          "url": "https://media.example/staging-assets/media_attachments/files/108/721/729/612/676/541/original/613fc1b38d96c480.jpg",
          "preview_url": "https://media.example/staging-assets/media_attachments/files/108/721/729/612/676/541/small/613fc1b38d96c480.jpg",
          "external_video_id": null,
          "remote_url": null,
          "preview_remote_url": null,
          "text_url": "https://social.example/media/y6HHzydZHffh_c0dOoU",
          "meta": {
            "original": {
              "width": 1170,
              "height": 877,
              "size": "1170x877",
              "aspect": 1.3340935005701253
            },
            "small": {
              "width": 924,
              "height": 693,
              "size": "924x693",
              "aspect": 1.3333333333333333
            }
          },
          "description": null,
          "blurhash": "UdE|Yuo#RjbI.Ae.j]azo#axj?WBtSRPofa#"
        }
      ],
      "mentions": [],
      "tags": [],
      "emojis": [],
      "card": null,
      "poll": null
    }
"""
        // No adapter factories are added, so the TruthStatus adapter is whatever this default
        // Moshi instance resolves for that class on its own.
        val moshi = Moshi.Builder()
            .build()
        val adapter = moshi.adapter(TruthStatus::class.java)
        // fromJson returns null only when the top-level JSON value is null, and the !! turns that
        // case into a NullPointerException. Malformed JSON or mismatched field types throw from
        // fromJson itself.
        sampleStatus = adapter.fromJson(json)!!
    }
}
