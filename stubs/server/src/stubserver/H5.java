package stubserver;

import com.google.gson.JsonObject;

import static stubserver.StubServer.*;

/**
 * The H5 site of the video-chat app. BASE_H5_URL is /h5/#/: everything after '#' stays in the
 * WebView, so /h5/ is one page whose script routes on location.hash; VIP_H5 and RECHARGE_H5 are the
 * same page fixed to "svipPay" and "wallet". Pages read their data from /h5/api/* with the session
 * the app hands out through the bridge (android/lobo.getSession) and call the bridges it registers.
 */
class H5 {

    private static final String PAGE = """
            <!DOCTYPE html><html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width,initial-scale=1">
            <title>H5</title><style>body{font-family:sans-serif;margin:16px}button{margin:4px}li{margin:8px 0}</style></head>
            <body data-page="%s"><h3 id="title"></h3><div id="main"></div><script>
            function call(name) {
              var args = [].slice.call(arguments, 1);
              var o = [window.android, window.lobo].filter(function (b) { return b && b[name]; })[0];
              return o ? o[name].apply(o, args) : null;
            }
            function get(what, cb) {
              var x = new XMLHttpRequest();
              x.open('GET', '/h5/api/' + what + (what.indexOf('?') < 0 ? '?' : '&') + 'session=' + encodeURIComponent(call('getSession') || ''));
              x.onload = function () { cb(JSON.parse(x.responseText)); };
              x.send();
            }
            function show(title, html) {
              document.title = title;
              document.getElementById('title').textContent = title;
              document.getElementById('main').innerHTML = html;
            }
            function button(label, js) { return '<button onclick="' + js + '">' + label + '</button>'; }
            function chat(k) {
              var u = invited[k];
              call('openActivity', 'ChatActivity', JSON.stringify({CHAT_ID: u.userId, CHAT_NICK_NAME: u.nickName,
                CHAT_YUNXIN_ID: u.yunxinAccid, CHAT_PORTRAIT: u.portrait, CHAT_USERTYPE: String(u.userType)}));
            }
            function text(name) { get('text?name=' + name, function (t) { show(t.title, t.body); }); }
            var pages = {
              xyts: function () {
                get('text?name=xyts', function (t) {
                  show(t.title, t.body + '<p><a href="javascript:call(\\'skipUserAgreement\\')">《用户协议》</a> '
                    + '<a href="javascript:call(\\'skipPrivacyAgreement\\')">《隐私政策》</a></p>');
                });
              },
              profit3_9: function () {
                get('me', function (u) {
                  show('我的收益', '<p>可提现收益：<b id="income">' + u.income + '</b></p><p>支付宝：' + (u.alipayNick || '未绑定') + '</p>'
                    + (u.alipayId ? button('解除绑定', "call('unBindAlipay')") : button('绑定支付宝', "call('autoBindAlipay')"))
                    + button('奖励账单', "call('rewardBill')") + button('邀请明细', "call('nviterBill')"));
                });
              },
              gradetail3_9: function () {
                get('me', function (u) {
                  var g = u.gradeInfo;
                  show('我的等级', '<p>当前等级：' + g.name + '（' + g.percentage + '%%）</p><p>距 ' + g.nextName + ' 还差 ' + g.toNextGradeValue + '</p>'
                    + '<p>在线状态：<span id="online">' + (u.status == 1 ? '勿扰' : '在线') + '</span> '
                    + button('在线', "call('cloakingStatusSwitch','2')") + button('勿扰', "call('cloakingStatusSwitch','1')") + '</p>'
                    + '<p>榜单：<span id="rank">' + (u.rankStealth == 1 ? '隐身' : '显示') + '</span> '
                    + button('榜单隐身', "call('rankingListCloakingStatusSwitch','1')") + button('榜单显示', "call('rankingListCloakingStatusSwitch','0')") + '</p>'
                    + (u.userType == 1 ? button('设置通话价格（' + u.price + '钻/分钟）', "call('changeUnitPrice')") : ''));
                });
              },
              share: function () {
                get('me', function (u) {
                  show('邀请好友', '<p>我的邀请码：<b>' + u.inviteCode + '</b></p><p>已邀请 ' + u.invited + ' 人</p>'
                    + button('立即邀请', "call('toshare')") + button('复制邀请码', "call('pasteBoard','" + u.inviteCode + "')")
                    + button('奖励账单', "call('rewardBill')") + button('邀请明细', "call('nviterBill')"));
                });
              },
              shareperson: function () {
                get('invited', function (list) {
                  window.invited = list;
                  show('邀请明细', '<ul>' + list.map(function (u, k) {
                    return '<li>' + u.nickName + ' ' + button('主页', "call('openProfile'," + u.userId + ")") + button('私信', 'chat(' + k + ')') + '</li>';
                  }).join('') + '</ul>');
                });
              },
              wallet: function () {
                get('me', function (u) {
                  get('recharge', function (list) {
                    show('我的钱包', '<p>钻石余额：<b id="balance">' + u.money + '</b></p><ul>' + list.map(function (r) {
                      return '<li>' + r.rechargeMoney + ' 元 ' + button('充值', "call('openActivity','RechargeActivity','')") + '</li>';
                    }).join('') + '</ul>');
                  });
                });
              },
              svipPay: function () {
                get('me', function (u) {
                  get('vip', function (list) {
                    show('超级会员', '<p>' + (u.vipDays > 0 ? '会员剩余 ' + u.vipDays + ' 天' : '尚未开通会员') + '</p><ul>' + list.map(function (v) {
                      return '<li>' + v.duration + ' 个月 ' + v.vipPrice / 100 + ' 元 ' + button('开通', "call('openActivity','BuyVIPActivity','')") + '</li>';
                    }).join('') + '</ul>' + button('贵族勋章', "call('openActivity','NobleModalActivity','')"));
                  });
                });
              },
              recharge: function () {
                var info = JSON.parse(call('getPayInfo') || '{}');
                show('确认支付', '<p>金额：' + info.money + ' 元（' + (info.payType == 1 ? '微信' : '支付宝') + '）</p>'
                  + button('去支付', "location.href='" + (info.payType == 1 ? 'weixin://wap/pay?money=' : 'alipays://platformapi/startapp?money=') + info.money + "'")
                  + button('取消', "call('previousStep')"));
              }
            };
            window.refreshProfit = window.refreshShare = function () { route(); };
            window.refreshGrade = function (s) {
              document.getElementById('online').textContent = s.onlineStatus == 1 ? '勿扰' : '在线';
              document.getElementById('rank').textContent = s.rankStatus == 1 ? '隐身' : '显示';
            };
            function route() {
              var name = location.hash.replace(/^#\\/?/, '').split('?')[0] || document.body.getAttribute('data-page');
              (pages[name] || text)(name);
            }
            window.onhashchange = route;
            route();
            </script></body></html>
            """;

    static void register() {
        route("/h5/", r -> StubServer.Blob.html(String.format(PAGE, "")));
        route("/h5/lobohNew/app/wallet/index.html", r -> StubServer.Blob.html(String.format(PAGE, "wallet")));
        route("/h5/lobohNew/app/svipPay/index.html", r -> StubServer.Blob.html(String.format(PAGE, "svipPay")));
        route("/h5/api/text", r -> {
            JsonObject t = section(data, "h5Texts");
            String name = r.s("name", "");
            return t.has(name) ? obj("title", t.getAsJsonArray(name).get(0), "body", t.getAsJsonArray(name).get(1))
                    : obj("title", name, "body", "");
        });
        route("/h5/api/me", r -> {
            JsonObject u = VideoChatApi.me(r), d = VideoChatApi.info(u);
            d.addProperty("income", i(u, "income"));
            d.addProperty("status", i(u, "status"));
            d.addProperty("rankStealth", i(u, "rankStealth"));
            d.addProperty("vipDays", Math.max(0, l(u, "vipUntil") - System.currentTimeMillis()) / 86400000L);
            d.addProperty("invited", filter(list("users"), o -> i(o, "invitedBy") == i(u, "userId")).size());
            return d;
        });
        route("/h5/api/recharge", r -> list("recharge"));
        route("/h5/api/vip", r -> list("vipConfig"));
    }
}
