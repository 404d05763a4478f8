/*
 * Wires each repository to its api over the HttpManager from HttpManager.getInstance(). On every
 * call, each static method looks up both the api and the repository through their own getInstance
 * calls, so it returns whatever those factories hand back. FireMemberApiImpl, for one, keeps the
 * HttpManager of its first call and ignores later ones. The shared instance only serves the three
 * user getters, which go through the same session as the static getUserSession.
 */
package com.elnolin.card;

import com.elnolin.card.data.api.ApiServiceImpl;
import com.elnolin.card.data.api.BusinessCardApiImpl;
import com.elnolin.card.data.api.CardApiImpl;
import com.elnolin.card.data.api.CartApiImpl;
import com.elnolin.card.data.api.ConfigCache;
import com.elnolin.card.data.api.FireMemberApiImpl;
import com.elnolin.card.data.api.FoodRecordApiImpl;
import com.elnolin.card.data.api.IntegralMallApiImpl;
import com.elnolin.card.data.api.LineQueueApiImpl;
import com.elnolin.card.data.api.LocalCache;
import com.elnolin.card.data.api.MemberApiImpl;
import com.elnolin.card.data.api.MemberRightsApiImpl;
import com.elnolin.card.data.api.MessageApiImpl;
import com.elnolin.card.data.api.MessageCache;
import com.elnolin.card.data.api.OrderApiImpl;
import com.elnolin.card.data.api.PrivilegeApiImpl;
import com.elnolin.card.data.api.SearchHistoryStore;
import com.elnolin.card.data.api.SearchApiImpl;
import com.elnolin.card.data.api.ShopApiImpl;
import com.elnolin.card.data.api.SponsorApiImpl;
import com.elnolin.card.data.api.StateCardApiImpl;
import com.elnolin.card.data.api.TakeoutApiImpl;
import com.elnolin.card.data.api.TemplateApiImpl;
import com.elnolin.card.data.repository.SearchForwarder;
import com.elnolin.card.data.repository.CachedDataRepository;
import com.elnolin.card.data.repository.CardKindStore;
import com.elnolin.card.data.repository.CartStore;
import com.elnolin.card.data.repository.CompanyCardStore;
import com.elnolin.card.data.repository.IntegralMallRepository;
import com.elnolin.card.data.repository.LineQueueRepository;
import com.elnolin.card.data.repository.FoodRecordForwarder;
import com.elnolin.card.data.repository.MemberRightsRepository;
import com.elnolin.card.data.repository.MessageRepository;
import com.elnolin.card.data.repository.FireMemberForwarder;
import com.elnolin.card.data.repository.OrderRepository;
import com.elnolin.card.data.repository.PrivilegeRepository;
import com.elnolin.card.data.repository.TemplateRepository;
import com.elnolin.card.data.repository.SponsorRepository;
import com.elnolin.card.data.repository.StateCardRepository;
import com.elnolin.card.data.repository.TakeoutRepository;
import com.elnolin.card.data.repository.UserConfigStore;
import com.elnolin.card.data.repository.UserSessionManager;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.error.HttpManager;

/**
 * Hands out the repositories; each wraps its api over the one HttpManager.
 */
public class RepositoryFactory {

    /**
     * Built when the class loads; it carries no state, since every member it relies on is static.
     */
    private static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public static RepositoryFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Each of the three user getters re-resolves the session through getUserSession rather than
     * caching it, so no session reference is held in this class.
     */
    public UserBean getUser() {
        return getUserSession().getUser();
    }

    public UserBean getCurrentUser() {
        return getUserSession().getCurrentUser();
    }

    public String getCustomerId() {
        return getUserSession().getCustomerId();
    }

    /**
     * Every api below gets its client from here; CardApp already calls HttpManager.getInstance()
     * from Application.onCreate, which runs on the main thread.
     */
    private static HttpManager http() {
        return HttpManager.getInstance();
    }

    // ---- the signed-in user and member calls

    public static UserSessionManager getUserSession() {
        // The session is backed by the local cache and the member api; AppServices, AppService and
        // CardApp's login-expiry handler all reach the signed-in user through this method.
        return UserSessionManager.getInstance(LocalCache.getInstance(), MemberApiImpl.getInstance(http()));
    }

    // ---- app config, scan results and local settings

    public static UserConfigStore createUserConfigStore() {
        // The same store serves as AppService's UrlConfig and AppContext's shop manager, and
        // CardApp reads the saved language from it at startup.
        return UserConfigStore.getInstance(ApiServiceImpl.getInstance(http()), ConfigCache.getInstance());
    }

    // ---- shop, menus, cart and orders

    public static CachedDataRepository createCachedDataRepository() {
        return CachedDataRepository.getInstance(ShopApiImpl.getInstance(http()));
    }

    public static CartStore createCartStore() {
        return CartStore.getInstance(CartApiImpl.getInstance(http()));
    }

    public static OrderRepository createOrderRepository() {
        return OrderRepository.getInstance(OrderApiImpl.getInstance(http()));
    }

    public static TakeoutRepository createTakeoutRepository() {
        return TakeoutRepository.getInstance(TakeoutApiImpl.getInstance(http()));
    }

    public static TemplateRepository createTemplateRepository() {
        return TemplateRepository.getInstance(TemplateApiImpl.getInstance(http()));
    }

    public static SponsorRepository createSponsorRepository() {
        return SponsorRepository.getInstance(SponsorApiImpl.getInstance(http()));
    }

    public static LineQueueRepository createLineQueueRepository() {
        return LineQueueRepository.getInstance(LineQueueApiImpl.getInstance(http()));
    }

    // ---- cards, coupons, rights and the home feed

    public static CardKindStore createCardKindStore() {
        // AppContext.getCardService returns the result of this same call.
        return CardKindStore.getInstance(CardApiImpl.getInstance(http()));
    }

    public static CompanyCardStore createCompanyCardStore() {
        return CompanyCardStore.getInstance(BusinessCardApiImpl.getInstance(http()));
    }

    public static PrivilegeRepository createPrivilegeRepository() {
        // AppComponent's coupon adapter calls this on every fetch rather than keeping the
        // repository.
        return PrivilegeRepository.getInstance(PrivilegeApiImpl.getInstance(http()));
    }

    public static MemberRightsRepository createMemberRightsRepository() {
        return MemberRightsRepository.getInstance(MemberRightsApiImpl.getInstance(http()));
    }

    public static IntegralMallRepository createIntegralMallRepository() {
        return IntegralMallRepository.getInstance(IntegralMallApiImpl.getInstance(http()));
    }

    public static FireMemberForwarder createFireMemberForwarder() {
        // FireMemberApiImpl.getInstance keeps the client from its first call, so passing http()
        // again here has no effect after that.
        return FireMemberForwarder.getInstance(FireMemberApiImpl.getInstance(http()));
    }

    public static FoodRecordForwarder createFoodRecordForwarder() {
        return FoodRecordForwarder.getInstance(FoodRecordApiImpl.getInstance(http()));
    }

    public static SearchForwarder createSearchForwarder() {
        // Search is one of two groups that pair the network api with a local store, here the
        // search history.
        return SearchForwarder.getInstance(SearchApiImpl.getInstance(http()), SearchHistoryStore.getInstance());
    }

    public static StateCardRepository createStateCardRepository() {
        return StateCardRepository.getInstance(StateCardApiImpl.getInstance(http()));
    }

    public static MessageRepository createMessageRepository() {
        // Messages are the other such group: the api plus MessageCache.
        return MessageRepository.getInstance(MessageApiImpl.getInstance(http()), MessageCache.getInstance());
    }
}
