/*
 * Keeps one shared GlobalCache object, built lazily on the first getInstance call, which carries a
 * mutable platform id and a fixed JSON string. State is shared only when callers go through
 * getInstance, so every reader and writer of platformId on that path sees the same object. The
 * JSON text is a tree whose entries each have a string id, image_url, name and a nested list of
 * the same shape, wrapped in an object with a status field. Nothing here parses it, so each
 * consumer does its own parsing. The only order needed is to obtain the instance before touching
 * its members.
 */
package com.ixdalio.rx

 /**
  * The constructor is public, so calling GlobalCache() directly yields a separate object whose
  * platformId is independent of the shared one; only references obtained from getInstance share
  * state.
  */
 class GlobalCache {

    companion object {
         /**
          * The sentinel -1 lies outside the default platformId of 0, so a freshly built cache
          * never equals it until a caller assigns it explicitly.
          */
         const val notSelectPlatformId=-1;
        /**
         * Volatile makes the write of the finished instance visible to threads that read it on the
         * unlocked fast path in getInstance, which the first null check relies on.
         */
        @Volatile
        private var instance: GlobalCache? = null

        /**
         * Double-checked locking: the outer elvis returns an existing instance without locking,
         * and only a null result makes the thread lock the companion object. For example, if two
         * threads both see null, the first to enter the lock builds and stores the object. The
         * second then finds it set at the inner check and returns that same object, so this path
         * creates exactly one GlobalCache.
         */
        fun getInstance(): GlobalCache =
                instance ?: synchronized(this) {
                    // also stores the new object in instance before returning it, so the stored
                    // reference and the returned reference are identical.
                    instance ?: GlobalCache().also { instance = it }
                }
    }

     /**
      * Starts at 0 and is the only member callers can change. Because it lives on the shared
      * instance, a value set by one caller is what every other caller of getInstance reads next.
      */
     var platformId: Int = 0
     /**
      * A raw string, so the JSON needs no escaping, but an added dollar sign followed by a name or
      * brace would still be read as a Kotlin template. Ids are JSON strings, not numbers, and are
      * not sorted (8293 follows 8297). The same name appears under both 8330 and 8093, with ids
      * 8339 and 8276, so lookups should go by id. Nesting reaches three levels: 8096 under 8093
      * has six children, while 8327 has an empty list. The top level holds four entries and status
      * is 0.
      */
     val tabTempDta:String =  """{
  "list": [
    {
      "id": "8330",
      "image_url": "http://images.example/u/customer/image/20237/19/e6853426e46747f9b89fc572ea3182be.png",
      "list": [
        {
          "id": "8339",
          "image_url": "http://images.example/u/customer/image/20231/5/f9b4e1886c27485c9e5dc0197d4a6e91.jpg",
          "list": [],
          "name": "标准员"
        },
        {
          "id": "8342",
          "image_url": "http://images.example/u/customer/image/20231/5/e74d953d8fbe45bab3c9fe093a2c63f8.jpg",
          "list": [],
          "name": "资料员"
        },
        {
          "id": "8345",
          "image_url": "http://images.example/u/customer/image/20231/5/d3532c23345a4b5e9a98b8519a4f78d7.jpg",
          "list": [],
          "name": "劳务员"
        },
        {
          "id": "8348",
          "image_url": "http://images.example/u/customer/image/20231/5/f47781fb61674a88b0ff43b35b6d02cd.jpg",
          "list": [],
          "name": "材料员"
        },
        {
          "id": "8372",
          "image_url": "http://images.example/u/customer/image/20233/21/7de224342f9544e79eb08f16979c84ca.jpg",
          "list": [],
          "name": "机械员"
        },
        {
          "id": "8336",
          "image_url": "http://images.example/u/customer/image/20231/5/97f4ef1871c54ba28887e56cc5fc153b.jpg",
          "list": [],
          "name": "施工员（土建方向）"
        },
        {
          "id": "8351",
          "image_url": "http://images.example/u/customer/image/20231/5/2b48e42bd7c44c848bd7ca3cf6dde3fe.jpg",
          "list": [],
          "name": "质量员（土建方向）"
        },
        {
          "id": "8354",
          "image_url": "http://images.example/u/customer/image/20233/21/0119e958673444228bb4e59cba3e6757.jpg",
          "list": [],
          "name": "施工员（设备方向）"
        },
        {
          "id": "8357",
          "image_url": "http://images.example/u/customer/image/20233/21/b9ff865b80b840938d5fb377e29b5af1.jpg",
          "list": [],
          "name": "质量员（设备方向）"
        },
        {
          "id": "8360",
          "image_url": "http://images.example/u/customer/image/20233/21/c3adb48a07154be7bc9034c4badaac25.jpg",
          "list": [],
          "name": "施工员（市政方向）"
        },
        {
          "id": "8363",
          "image_url": "http://images.example/u/customer/image/20233/21/8b469149d4ce4e3b9ba99124c2db1a04.jpg",
          "list": [],
          "name": "质量员（市政方向）"
        },
        {
          "id": "8366",
          "image_url": "http://images.example/u/customer/image/20233/21/739531d757074288b6d4a502f0dd04a4.jpg",
          "list": [],
          "name": "施工员（装饰方向）"
        },
        {
          "id": "8369",
          "image_url": "http://images.example/u/customer/image/20233/21/a46444c247744a8c8e142648e7f206cb.jpg",
          "list": [],
          "name": "质量员（装饰方向）"
        }
      ],
      "name": "继续教育"
    },
    {
      "id": "8093",
      "image_url": "http://images.example/u/customer/image/20237/19/0fb4706bb9484bdcb53274b145930999.png",
      "list": [
        {
          "id": "8267",
          "image_url": "http://images.example/u/customer/image/202112/2/287698b637da4eaa9934abfe5c406bce.png",
          "list": [],
          "name": "劳务员"
        },
        {
          "id": "8270",
          "image_url": "http://images.example/u/customer/image/202112/2/87660a053b574f0cb76e4d0b2dd5a3ba.png",
          "list": [],
          "name": "施工员（土建）"
        },
        {
          "id": "8273",
          "image_url": "http://images.example/u/customer/image/202112/2/03767e918f4349d3a12277bdb791bbab.png",
          "list": [],
          "name": "施工员（市政工程）"
        },
        {
          "id": "8276",
          "image_url": "http://images.example/u/customer/image/202112/2/69222bbff9cb46558c81b80593dd543d.png",
          "list": [],
          "name": "标准员"
        },
        {
          "id": "8279",
          "image_url": "http://images.example/u/customer/image/202112/2/7126ca5f46c74f91818fd74a16dab6b7.png",
          "list": [],
          "name": "材料员"
        },
        {
          "id": "8282",
          "image_url": "http://images.example/u/customer/image/202112/2/7120954323754c188f6f52025ff34f90.png",
          "list": [],
          "name": "机械员"
        },
        {
          "id": "8285",
          "image_url": "http://images.example/u/customer/image/202112/2/23a0c0db5ed0489fbc39f24f3a7f2451.png",
          "list": [],
          "name": "资料员"
        },
        {
          "id": "8288",
          "image_url": "http://images.example/u/customer/image/202112/8/e4433f7b63e945a99a37e72509cfff3d.png",
          "list": [],
          "name": "施工员（设备安装）"
        },
        {
          "id": "8291",
          "image_url": "http://images.example/u/customer/image/202112/8/cb1381725104408d843b6652e33d6b94.png",
          "list": [],
          "name": "质量员（市政工程）"
        },
        {
          "id": "8294",
          "image_url": "http://images.example/u/customer/image/202112/8/4c325d470ff74dd9b5bfe7fdcf7a299b.png",
          "list": [],
          "name": "质量员（设备安装）"
        },
        {
          "id": "8297",
          "image_url": "http://images.example/u/customer/image/202112/8/d3890fc6852e46ddbed671b4ba12537c.png",
          "list": [],
          "name": "质量员（设备维护）"
        },
        {
          "id": "8293",
          "image_url": "http://images.example/u/customer/image/202112/8/c41b88a692ac4a6f86310af1728f1d1d.png",
          "list": [],
          "name": "质量员（土建）"
        },
        {
          "id": "8096",
          "image_url": "http://images.example/u/customer/image/20226/6/fb75b6d616c44e1e9fca9a30e2874c22.png",
          "list": [
            {
              "id": "8240",
              "image_url": "http://images.example/u/customer/image/202112/8/14aad02dfbbc4b1c880c31c3a6e2323f.png",
              "list": [],
              "name": "二级建造师（矿业）"
            },
            {
              "id": "8243",
              "image_url": "http://images.example/u/customer/image/202112/8/3abf7f7887ac413f8ffa1d946328e46a.png",
              "list": [],
              "name": "二级建造师（机电）"
            },
            {
              "id": "8246",
              "image_url": "http://images.example/u/customer/image/202112/8/2d35659c3e0d4a409a300ee68cb52910.png",
              "list": [],
              "name": "二级建造师（市政）"
            },
            {
              "id": "8249",
              "image_url": "http://images.example/u/customer/image/202112/8/500cd8edea9e4e8c9ceb0b822c1bf858.png",
              "list": [],
              "name": "二级建造师（水利水电）"
            },
            {
              "id": "8252",
              "image_url": "http://images.example/u/customer/image/202112/8/b4584a5c85da49098b05f20d34fb877f.png",
              "list": [],
              "name": "二级建造师（公路）"
            },
            {
              "id": "8255",
              "image_url": "http://images.example/u/customer/image/202112/8/a08a54fb1f714f5b8fac9a55a1629702.png",
              "list": [],
              "name": "二级建造师（建筑）"
            }
          ],
          "name": "二级建造师"
        }
      ],
      "name": "施工现场人员"
    },
    {
      "id": "8090",
      "image_url": "http://images.example/u/customer/image/20237/19/0d59adfe475f4138adfe264682263e75.png",
      "list": [
        {
          "id": "8258",
          "image_url": "http://images.example/u/customer/image/202112/8/0af2376d7bcd4e61bf142f74d053fa7f.png",
          "list": [],
          "name": "安全管理人员A类"
        },
        {
          "id": "8261",
          "image_url": "http://images.example/u/customer/image/202112/8/6750944d91144075a8c23bc85a2e1cdd.png",
          "list": [],
          "name": "安全管理人员B类"
        },
        {
          "id": "8264",
          "image_url": "http://images.example/u/customer/image/202112/8/bff872d10941497aaf608a3179bdf7d9.png",
          "list": [],
          "name": "安全管理人员C类"
        }
      ],
      "name": "安管人员"
    },
    {
      "id": "8327",
      "image_url": "http://images.example/u/customer/image/20237/19/d31cf4a26e724457b69b3d8d90399b27.png",
      "list": [],
      "name": "取证培训"
    }
  ],
  "status": 0
}
"""
 }
